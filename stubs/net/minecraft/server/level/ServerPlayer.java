// Stand-in of the game's player: an id, a level, a position and a rotation.
package net.minecraft.server.level;

import java.util.UUID;

public class ServerPlayer {
    private final UUID uuid;
    private ServerLevel level;
    private double x, y, z;
    private float yRot, xRot;

    public ServerPlayer(UUID uuid, ServerLevel level, double x, double y, double z) {
        this.uuid = uuid;
        m_8999_(level, x, y, z, 0, 0);
    }

    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public ServerLevel m_9236_() { return level; }

    /**
     * Just sets fields; the game's teleport also changes dimension and updates the client.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level; this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot;
    }
}

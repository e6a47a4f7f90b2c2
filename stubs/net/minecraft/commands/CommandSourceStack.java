// Stand-in of the game's command source; messages are printed.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer server, ServerPlayer player, int permission) {
    public ServerPlayer m_81375_() { return player; }

    public MinecraftServer m_81377_() { return server; }

    public boolean m_6761_(int level) { return permission >= level; }

    public void m_81352_(Component message) { System.out.println(message.text()); }

    /**
     * The broadcast flag is ignored here, while the game also relays such messages to operators
     * when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { System.out.println(message.get().text()); }
}

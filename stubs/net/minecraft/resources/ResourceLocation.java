// Stand-in of the game's resource id, namespace:path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    // Null for no valid id.
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
        // The game's parse throws ResourceLocationException here instead of giving null.
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}

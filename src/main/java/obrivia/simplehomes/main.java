/*
 * Mod entry point. On construction it loads the home limit from config/simplehomes.json under the
 * working folder, then subscribes a listener that hands each posted command dispatcher to
 * ModCommands.register.
 */
package obrivia.simplehomes;

import obrivia.simplehomes.commands.ModCommands;
import obrivia.simplehomes.config.ConfigManager;

import java.nio.file.Path;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(main.MODID)
public class main {
    public static final String MODID = "simplehomes";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public main() {
        // Forge runs a server in its game folder.
        ConfigManager.load(Path.of("config", MODID + ".json"));
        // The config is read before this line, so the limit is already set when any dispatcher
        // gets its commands.
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> ModCommands.register(event.getDispatcher()));
    }
}

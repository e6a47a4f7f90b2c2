// Example that does the server's part: loads the mod and runs the lines typed.
import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import obrivia.simplehomes.main;

public class ExampleServer {
    public static void main(String[] args) {
        new main();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        ServerLevel overworld = new ServerLevel(dimension("overworld"));
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"), List.of(overworld, new ServerLevel(dimension("the_nether"))));
        ServerPlayer player = new ServerPlayer(new UUID(0, 1), overworld, 0, 64, 0);
        CommandSourceStack source = new CommandSourceStack(server, player, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            try {
                if (line.startsWith("/") && line.endsWith("\t")) System.out.println(dispatcher.getCompletionSuggestions(line.substring(1, line.length() - 1), source));
                else if (line.startsWith("/")) System.out.println(dispatcher.execute(line.substring(1), source));
                else if (words.length > 3 && words[0].equals("tp")) {
                    ServerLevel level = words.length > 4 ? server.m_129880_(dimension(words[4])) : player.m_9236_();
                    player.m_8999_(Objects.requireNonNull(level, "Dimension not loaded"), Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), 0, 0);
                } else System.out.println("Type /command, /command and Tab, or tp X Y Z [dimension]");
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            System.out.println("At " + player.m_20185_() + ", " + player.m_20186_() + ", " + player.m_20189_() + " in " + player.m_9236_().m_46472_().m_135782_());
        }
    }

    private static ResourceKey<Level> dimension(String id) {
        return ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(id));
    }
}

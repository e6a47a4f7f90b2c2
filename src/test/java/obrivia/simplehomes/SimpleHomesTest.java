/*
 * Drives the mod end to end through the command dispatcher, as a non-operator unless a test asks
 * otherwise. The mod is built once and registers its commands on one shared dispatcher. Each test
 * gets a new temporary world folder and a new player at 1, 2, 3 in the overworld, so homes never
 * carry over between tests. The server holds only the overworld and the nether.
 */
package obrivia.simplehomes;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import obrivia.simplehomes.config.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class SimpleHomesTest {
    static CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    static ServerLevel overworld = level("overworld"), nether = level("the_nether");
    @TempDir Path world;
    ServerPlayer player = new ServerPlayer(new UUID(0, 1), overworld, 1, 2, 3);

    @BeforeAll
    static void loadMod() {
        // Constructing main loads the config and subscribes the listener, and posting the event
        // then registers the commands on dispatcher.
        new main();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    static ServerLevel level(String id) { return new ServerLevel(ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(id))); }

    /**
     * Each call builds a new server record over the same world folder and both levels. A source
     * with permission 2 or more passes a check for level 2.
     */
    CommandSourceStack as(int permission) { return new CommandSourceStack(new MinecraftServer(world, List.of(overworld, nether)), player, permission); }

    int run(String line) throws Exception { return dispatcher.execute(line, as(0)); }

    @Test
    void tpHomeReturnsAcrossDimensions() throws Exception {
        player.m_8999_(nether, 7, 70, -5, 0, 0);
        // sethome must still succeed with 1 when homes.json is empty and when it is malformed.
        for (String broken : List.of("", "{")) {
            Files.writeString(world.resolve("homes.json"), broken);
            assertEquals(1, run("sethome base"));
        }
        player.m_8999_(overworld, 0, 0, 0, 0, 0);
        assertEquals(1, run("tphome base"));
        // The player lands in the nether at the saved point, although it stood in the overworld.
        assertEquals(List.of(nether, 7.0, 70.0, -5.0), List.of(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_()));
    }

    @Test
    void setHomeLimitFromConfigSparesReplacedNamesAndOperators() throws Exception {
        Path config = world.resolve("simplehomes.json");
        Files.writeString(config, "{\"maxHomes\": 1}");
        ConfigManager.load(config);
        assertEquals(1, run("sethome a"));
        // With maxHomes 1, a second name is refused with 0.
        assertEquals(0, run("sethome b"));
        player.m_8999_(overworld, 9, 9, 9, 0, 0);
        // Setting a again, now at 9, 9, 9, passes at the limit because it replaces a home rather
        // than adding one.
        assertEquals(1, run("sethome a"));
        assertEquals(1, dispatcher.execute("sethome b", as(2)));
        assertEquals(9.0, HomesManager.getHome(as(0).server(), player.m_20148_(), "a").x);
        Files.delete(config);
        // After the file is deleted, loading rewrites the default and restores the static
        // MAX_HOMES to 3 for tests that run later.
        ConfigManager.load(config);
        assertEquals(3, ConfigManager.MAX_HOMES);
        assertTrue(Files.readString(config).contains("\"maxHomes\": 3"));
    }

    @Test
    void deleteHomeRemovesOnlyExistingHome() throws Exception {
        run("sethome base");
        assertEquals(1, run("deletehome base"));
        assertEquals(0, run("deletehome base"));
    }

    @Test
    void completionListsCallersHomesStartingWithText() throws Exception {
        run("sethome base");
        run("sethome mine");
        HomesManager.setPlayerHome(as(0).server(), new UUID(0, 2), "bed", new HomesManager.HomeData());
        // The dispatcher walks every word but the last, so the provider under tphome gets "b".
        // mine fails the prefix and bed belongs to another UUID, which leaves base.
        assertEquals(List.of("base"), dispatcher.getCompletionSuggestions("tphome b", as(0)));
    }

    @Test
    void tpHomeRefusesMissingHomeUnloadedOrInvalidDimension() throws Exception {
        // the_end parses but is not among the server's levels, and "Bad Id" fails
        // ResourceLocation.parse, so neither home can be reached.
        Files.writeString(world.resolve("homes.json"), "{'homes': {'" + player.m_20148_() + "': {'end': {'dimension': 'the_end'}, 'bad': {'dimension': 'Bad Id'}}}}");
        for (String home : List.of("nope", "end", "bad")) assertEquals(0, run("tphome " + home));
        // Every refusal left the player where it started.
        assertEquals(List.of(overworld, 1.0), List.of(player.m_9236_(), player.m_20185_()));
    }
}

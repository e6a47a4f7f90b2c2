/*
 * Registers the sethome, deletehome and tphome commands, each taking one word argument named
 * homename, and sends each to a private handler that reads or writes homes through HomesManager.
 * Each handler returns 1 when it finishes and 0 after sending an error message through m_81352_,
 * and Brigadier uses that value as the command's result. Tab completion for deletehome and tphome
 * comes from one shared provider. No state is held here: every handler and every suggestion
 * request goes back to HomesManager, which reads the homes file again each time.
 */
package obrivia.simplehomes.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import obrivia.simplehomes.config.ConfigManager;
import obrivia.simplehomes.config.HomesManager;

import java.util.Collection;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class ModCommands {

    // Fornece as sugestões (Tab Complete) para o /tphome e /deletehome
    private static final SuggestionProvider<CommandSourceStack> HOME_SUGGESTIONS = (context, builder) -> {
        CommandSourceStack source = context.getSource();
        ServerPlayer player = source.m_81375_();
        MinecraftServer server = source.m_81377_();
        Collection<String> homeNames = HomesManager.getPlayerHomes(server, player.m_20148_()).keySet();
        return SharedSuggestionProvider.m_82970_(homeNames, builder);
    };

    /**
     * Each command is a literal followed by a StringArgumentType.word() argument, so a home name
     * is a single word: in /sethome my house only "my" is read as the name, and the leftover input
     * makes the command fail to parse.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // /sethome <nome>
        dispatcher.register(Commands.m_82127_("sethome")
                .then(Commands.m_82129_("homename", StringArgumentType.word())
                        .executes(context -> setHome(context.getSource(), StringArgumentType.getString(context, "homename")))));

        // /deletehome <nome>
        dispatcher.register(Commands.m_82127_("deletehome")
                .then(Commands.m_82129_("homename", StringArgumentType.word())
                        .suggests(HOME_SUGGESTIONS)
                        .executes(context -> deleteHome(context.getSource(), StringArgumentType.getString(context, "homename")))));

        // /tphome <nome>
        dispatcher.register(Commands.m_82127_("tphome")
                .then(Commands.m_82129_("homename", StringArgumentType.word())
                        .suggests(HOME_SUGGESTIONS)
                        .executes(context -> tpHome(context.getSource(), StringArgumentType.getString(context, "homename")))));
    }

    /**
     * The home is built from the player's current position and level, so the command has to be run
     * by a player.
     */
    private static int setHome(CommandSourceStack source, String homeName) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        MinecraftServer server = source.m_81377_();

        // Bypass para OPs (permission level 2 ou superior). Operadores não têm limite de homes.
        if (!source.m_6761_(2)) {
            Map<String, HomesManager.HomeData> homes = HomesManager.getPlayerHomes(server, player.m_20148_());
            // A name already in the map does not count as a new home, so an existing home can be
            // overwritten at the limit: with MAX_HOMES 3 and homes a, b and c, /sethome d fails,
            // while /sethome b succeeds and replaces b.
            if (!homes.containsKey(homeName) && homes.size() >= ConfigManager.MAX_HOMES) {
                source.m_81352_(Component.m_237113_("You have reached the maximum number of homes (" + ConfigManager.MAX_HOMES + ")."));
                return 0;
            }
        }

        // tpHome later passes the dimension string built here to ResourceLocation.parse, so the
        // two must agree on its format.
        HomesManager.HomeData home = new HomesManager.HomeData(
                player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_9236_().m_46472_().m_135782_().toString()
        );

        // This saves under the same name as any existing home, so the old position is replaced
        // without a warning.
        HomesManager.setPlayerHome(server, player.m_20148_(), homeName, home);
        source.m_288197_(() -> Component.m_237113_("Home '" + homeName + "' set at " + home.x + ", " + home.y + ", " + home.z + " in " + home.dimension), true);

        return 1;
    }

    /**
     * removePlayerHome checks that the home exists and deletes it in a single load and save, so
     * its boolean is the only existence check needed here.
     */
    private static int deleteHome(CommandSourceStack source, String homeName) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        MinecraftServer server = source.m_81377_();

        if (!HomesManager.removePlayerHome(server, player.m_20148_(), homeName)) {
            source.m_81352_(Component.m_237113_("Home '" + homeName + "' does not exist."));
            return 0;
        }

        source.m_288197_(() -> Component.m_237113_("Home '" + homeName + "' deleted."), true);
        return 1;
    }

    private static int tpHome(CommandSourceStack source, String homeName) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        MinecraftServer server = source.m_81377_();

        // A null result covers both a player with no homes at all and a name that player never
        // set.
        HomesManager.HomeData home = HomesManager.getHome(server, player.m_20148_(), homeName);
        if (home == null) {
            source.m_81352_(Component.m_237113_("Home '" + homeName + "' does not exist."));
            return 0;
        }

        // Converte o ID da dimensão salva em ResourceKey para carregar o mundo correto
        ResourceLocation dimLoc = ResourceLocation.parse(home.dimension);
        if (dimLoc == null) {
            source.m_81352_(Component.m_237113_("Invalid dimension ID: " + home.dimension));
            return 0;
        }
        ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);
        ServerLevel targetLevel = server.m_129880_(dimKey);

        // If the server returns no level for the stored key, the player gets an error message and
        // is not moved.
        if (targetLevel == null) {
            source.m_81352_(Component.m_237113_("Dimension not loaded: " + home.dimension));
            return 0;
        }

        // Only x, y and z come from the saved home; the last two arguments are read from the
        // player at the moment of teleporting, because HomeData stores no other values.
        player.m_8999_(targetLevel, home.x, home.y, home.z, player.m_146908_(), player.m_146909_());
        source.m_288197_(() -> Component.m_237113_("Teleported to home '" + homeName + "'."), true);

        return 1;
    }
}

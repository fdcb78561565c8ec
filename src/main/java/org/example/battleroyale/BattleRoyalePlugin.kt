/*
 * Holds the round state that the command handler reads and changes, and on enable registers the
 * join listener and the "br" executor and tab completer.
 */
package org.example.battleroyale

import org.bukkit.boss.BossBar
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.scheduler.BukkitTask

class BattleRoyalePlugin : JavaPlugin() {


    var isRoundRunning = false
    var players = mutableListOf<Player>()
    var countdownTask: BukkitTask? = null
    var gamePhase = GamePhase.WAITING
    var preparationBossBar: BossBar? = null


    override fun onEnable() {

        println("Battle Royale wurde geladen! Ein zeichen vom Mond!")
        server.pluginManager.registerEvents(PlayerListener(),this)
        // The !! throws during enable if "br" is missing from the plugin descriptor.
        getCommand("br")!!.setExecutor(BattleRoyaleCommand(this))//übermittelt alle daten aus plugin, wie isRoundRunning
        getCommand("br")!!.setTabCompleter(BattleRoyaleTabCompleter())
    }
}

/*
 * Handles the "br" subcommands by comparing args[0] against each keyword in separate if blocks, so
 * an unknown keyword falls through silently. All round state sits on the shared plugin instance.
 * Start sets isRoundRunning and schedules a one-second countdown that moves the game into
 * PREPARATION with a boss bar, and stop undoes that. Add and remove edit the plugin's players
 * list, which the countdown and stop loops read when they broadcast.
 */
package org.example.battleroyale

import org.bukkit.Bukkit
import org.bukkit.Sound
import org.bukkit.boss.BarColor
import org.bukkit.boss.BarStyle
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender

class BattleRoyaleCommand(val plugin:BattleRoyalePlugin) :CommandExecutor {


    override fun onCommand(
        sender: CommandSender,
        command: Command,
        label: String,
        args: Array<out String>
    ):Boolean{


        // Prints the sender name to the console on every call, before any argument is checked.
        println(sender.name)


        if(args.isEmpty()){
            sender.sendMessage("Benutze /br help für Hilfe!")
        }
        if (args.isNotEmpty() && args[0] == "start"){
            if (plugin.isRoundRunning){
                sender.sendMessage("Battle Royale läuft bereits! /br stop zum beenden.")}
            else {
                // The Runnable below captures this counter, so every tick reads and decrements the
                // same value; starting at 10 gives ten announced ticks before the start message.
                var countdown = 10
                plugin.isRoundRunning = true

                // Runs at once and then every 20 ticks, which is one second at the normal tick
                // rate; the task is stored so stop can cancel it.
                plugin.countdownTask = plugin.server.scheduler.runTaskTimer(plugin, Runnable {

                    // The first run shows 10 and the tenth shows 1; the eleventh run, at 0, takes
                    // the else branch.
                    if (countdown >= 1){
                        for (player in plugin.players) {
                            player.sendMessage("Countdown: $countdown")
                            player.playSound(player.location, Sound.BLOCK_NOTE_BLOCK_HAT, 1f, 1f)}
                    } else {

                        for (player in plugin.players) {
                            player.sendMessage("BATTLE ROYALE STARTET!")
                            player.playSound(player.location, Sound.BLOCK_NOTE_BLOCK_PLING, 1f, 1f)
                            }

                        //hier die aktion die starten soll
                        plugin.gamePhase = GamePhase.PREPARATION
                        // A new bar is made on each start, and only players already in the list at
                        // this moment are added to it.
                        plugin.preparationBossBar = Bukkit.createBossBar(
                            "Vorbereitung",
                            BarColor.WHITE,
                            BarStyle.SOLID
                        )
                        for (player in plugin.players){
                            plugin.preparationBossBar?.addPlayer(player)
                        }

                        // Cancelling stops later runs, but countdown-- below still executes once
                        // in this run.
                        plugin.countdownTask?.cancel()

                    }

                    countdown--
                }, 0L, 20L)
            }
        }

        if (args.isNotEmpty() && args[0] == "status"){
            if (plugin.isRoundRunning){
                sender.sendMessage("Battle Royale läuft.")

            } else {sender.sendMessage("Battle Royale läuft nicht.")}
        }


        if(args.isNotEmpty() && args[0] == "stop"){
            if (!plugin.isRoundRunning){
                sender.sendMessage("Es läuft kein Battle Royale! /br start zum starten.")
            }
            else {
                plugin.isRoundRunning = false

                for(player in plugin.players){
                    player.sendMessage("Battle Royale wurde beendet!")
                }

                // Cleared after the broadcast so the message still reaches everyone; a new round
                // needs its players added again.
                plugin.players.clear() //liste wird gelöscht

                plugin.countdownTask?.cancel()
                plugin.preparationBossBar?.removeAll()
                plugin.gamePhase = GamePhase.WAITING
            }
        }

        if(args.isNotEmpty() && args[0] == "help" ){
            sender.sendMessage("Benutze /br start zum starten, /br stop zum beenden und /br status zum Prüfen ob Battle Royale läuft.")
        }

        // Only exactly two arguments match, so "add" with a missing or extra name does nothing and
        // sends no message.
        if (args.isNotEmpty() && args[0] == "add" && args.size == 2){

            // getPlayer only searches online players, so null covers both offline and misspelled
            // names.
            val player = Bukkit.getPlayer(args[1])//erkennt automatisch den spieler

            if(player != null){
                if (plugin.players.contains(player)){  //contains zum prüfen ob schon in der liste enthalten
                    sender.sendMessage(args[1] + " ist schon hinzugefügt! Nutze /br remove <PlayerName> zum entfernen.")
                }
                else {  //sonst wird der spieler hinzugefügt
                    plugin.players.add(player)
                    sender.sendMessage(args[1] + " wurde zur Runde hinzugefügt!")
                }
            }
            else{
                sender.sendMessage(args[1] + " ist nicht Online oder enthält einen Tipp-Fehler!")
            }
        }

        if (args.isNotEmpty() && args[0] == "remove" && args.size == 2){

            val player = Bukkit.getPlayer(args [1])

            if(player != null){
                if(plugin.players.contains(player)){
                    sender.sendMessage(args[1] + " wurde entfernt.")
                    plugin.players.remove(player)
                }
                else {
                    sender.sendMessage(args[1] + " ist nicht hinzugefügt! Nutze /br add zum hinzufügen!")
                }
            } else {
                sender.sendMessage(args[1] + " ist nicht Online oder enthält einen Tipp-Fehler!")
            }
        }

        if (args.isNotEmpty() && args[0] == "list") {

            if (plugin.players.isEmpty()) {
                sender.sendMessage("Keine Spieler für Battly Royale registriert! Nutze /br add <PlayerName> zum hinzufügen.")
            } else {
                for (player in plugin.players) {
                    sender.sendMessage("Teilnehmer: " + player.name)
                }
            }
        }

        // Always returning true means Bukkit never shows the command's usage text, even for
        // unknown subcommands.
        return true
    }
}

/*
 * Greets each joining player with a chat message and logs every join to the console.
 */
package org.example.battleroyale

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent

class PlayerListener :Listener {

    @EventHandler
    fun onPlayerJoin(event: PlayerJoinEvent){
        println("Spieler ist Beigetreten")
        event.player.sendMessage("Willkommen auf dem Battle Royale Test Server!")
    }
}

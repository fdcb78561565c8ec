// Stand-in for the Bukkit API.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.Sound
import org.bukkit.command.CommandSender

class Player(override val name: String) : CommandSender {
    val received = mutableListOf<String>()
    val location = Location()
    fun receive(what: String) { received += what; println("$name: $what") }
    override fun sendMessage(message: String) = receive(message)
    /**
     * Location, volume and pitch are ignored; only the sound name is recorded.
     */
    fun playSound(location: Location, sound: Sound, volume: Float, pitch: Float) = receive("sound $sound")
}

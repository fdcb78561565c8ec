// Stand-in for the Bukkit API.
package org.bukkit.boss

import org.bukkit.entity.Player

enum class BarColor { WHITE }

enum class BarStyle { SOLID }

/**
 * Showing and hiding the bar only log text lines to the player here.
 */
class BossBar(val title: String) {
    private val players = mutableListOf<Player>()
    fun addPlayer(player: Player) { players += player; player.receive("bossbar $title") }
    fun removeAll() = players.onEach { it.receive("bossbar $title removed") }.clear()
}

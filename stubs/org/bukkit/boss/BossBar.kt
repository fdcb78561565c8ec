// Stand-in for the Bukkit API: only what this plugin calls.
package org.bukkit.boss

import org.bukkit.entity.Player

enum class BarColor { WHITE }

enum class BarStyle { SOLID }

enum class BarFlag

class BossBar(val title: String) {
    fun addPlayer(player: Player) = player.receive("bossbar $title")
}

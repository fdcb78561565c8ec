// Stand-in for the Bukkit API: only what this plugin calls.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerJoinEvent(val player: Player)

// Stand-in for the Bukkit API.
package org.bukkit.event.player

import org.bukkit.entity.Player

/**
 * Carries no join message, unlike Bukkit's event.
 */
class PlayerJoinEvent(val player: Player)

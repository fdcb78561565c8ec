// Stand-in for the Bukkit API.
package org.bukkit.event

/**
 * Has no priority or ignoreCancelled, unlike Bukkit's.
 */
annotation class EventHandler

interface Listener

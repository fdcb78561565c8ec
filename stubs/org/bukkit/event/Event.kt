// Stand-in for the Bukkit API: only what this plugin calls.
package org.bukkit.event

annotation class EventHandler

interface Listener

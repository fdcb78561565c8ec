// Stand-in for the Bukkit API.
package org.bukkit.scheduler

import org.bukkit.plugin.java.JavaPlugin

class BukkitTask(val task: Runnable, var next: Long, val period: Long) {
    var cancelled = false
    fun cancel() { cancelled = true }
}

class BukkitScheduler {
    private var now = 0L
    private val tasks = mutableListOf<BukkitTask>()
    /**
     * The plugin is ignored here, whereas Bukkit rejects tasks from a disabled plugin.
     */
    fun runTaskTimer(plugin: JavaPlugin, task: Runnable, delay: Long, period: Long) = BukkitTask(task, now + delay, period).also { tasks += it }
    fun tick() {
        for (task in tasks.toList()) if (!task.cancelled && task.next <= now) { task.next += task.period; task.task.run() }
        tasks.removeAll { it.cancelled }
        now++
    }
}

// Stand-in for a Minecraft server and the Bukkit API.
package org.bukkit

import org.bukkit.boss.*
import org.bukkit.command.CommandSender
import org.bukkit.command.PluginCommand
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.scheduler.BukkitScheduler
import org.yaml.snakeyaml.Yaml

object Bukkit {
    lateinit var server: Server
    /**
     * This is an exact match ignoring case only, while Bukkit's getPlayer also falls back to a
     * name-prefix match.
     */
    fun getPlayer(name: String) = server.players.find { it.name.equals(name, true) }
    fun getOnlinePlayers() = server.players
    /**
     * Color and style are ignored here; the bar keeps only its title.
     */
    fun createBossBar(title: String, color: BarColor, style: BarStyle) = BossBar(title)
}

enum class Sound { BLOCK_NOTE_BLOCK_HAT, BLOCK_NOTE_BLOCK_PLING }

class Location

class PluginManager {
    private val listeners = mutableListOf<Listener>()
    fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }
            .forEach { it.invoke(listener, event) }
    }
}

class Server {
    val players = mutableListOf<Player>()
    val commands = mutableMapOf<String, PluginCommand>()
    val scheduler = BukkitScheduler()
    val pluginManager = PluginManager()
    val console = object : CommandSender {
        override val name = "CONSOLE"
        override fun sendMessage(message: String) = println(message)
    }
    val plugin: JavaPlugin
    var running = true

    init {
        Bukkit.server = this
        val yml = Yaml().load<Map<String, Any>>(javaClass.getResourceAsStream("/plugin.yml"))
        plugin = Class.forName(yml["main"] as String).getDeclaredConstructor().newInstance() as JavaPlugin
        (yml["commands"] as Map<*, *>).keys.forEach { commands[it as String] = PluginCommand(it) }
        plugin.onEnable()
    }

    fun join(name: String) = Player(name).also { players += it; pluginManager.callEvent(PlayerJoinEvent(it)) }

    fun command(sender: CommandSender, line: String, tab: Boolean = false) {
        val words = line.split(" ")
        val command = commands[words[0]] ?: return sender.sendMessage("Unknown command: ${words[0]}")
        val args = words.drop(1).toTypedArray()
        if (tab) command.tabComplete(sender, args)?.forEach(sender::sendMessage) else command.execute(sender, args)
    }

    fun tick(lines: List<String> = listOf()) {
        for (line in lines) when (line.substringBefore(" ")) {
            "join" -> join(line.substringAfter(" "))
            "tab" -> command(console, line.substringAfter(" "), true)
            "stop" -> running = false
            else -> command(console, line)
        }
        scheduler.tick()
    }
}

fun main() {
    val server = Server()
    val input = System.`in`.bufferedReader()
    while (server.running) {
        server.tick(generateSequence { if (input.ready()) input.readLine() else null }.toList())
        Thread.sleep(50)
    }
}

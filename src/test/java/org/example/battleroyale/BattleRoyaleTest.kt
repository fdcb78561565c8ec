/*
 * Runs the battle royale plugin on the stub server with one joined player, Alex, and compares the
 * exact lines Alex receives, including sounds and boss bar changes the stubs log as text. Each
 * test builds a fresh Server, and time passes only through explicit ticks, so timed steps are
 * checked at fixed tick counts.
 */
package org.example.battleroyale

import org.bukkit.Server
import kotlin.test.Test
import kotlin.test.assertEquals

class BattleRoyaleTest {
    val server = Server()
    val alex = server.join("Alex")
    val none = "Keine Spieler für Battly Royale registriert! Nutze /br add <PlayerName> zum hinzufügen."
    val offline = "Nobody ist nicht Online oder enthält einen Tipp-Fehler!"
    /**
     * This gives twenty expected entries: for each of 10 down to 1, the countdown text followed by
     * its sound.
     */
    val countdown = (10 downTo 1).flatMap { listOf("Countdown: $it", "sound BLOCK_NOTE_BLOCK_HAT") }

    /**
     * Earlier output is cleared first, so the result holds only what these commands, sent as Alex,
     * produced.
     */
    fun said(vararg lines: String): List<String> {
        alex.received.clear()
        lines.forEach { server.command(alex, it) }
        return alex.received.toList()
    }

    fun ticks(count: Int) = repeat(count) { server.tick() }

    @Test
    fun welcomesJoiningPlayer() = assertEquals(listOf("Willkommen auf dem Battle Royale Test Server!"), alex.received)

    @Test
    fun hintAndHelp() = assertEquals(listOf(
        "Benutze /br help für Hilfe!",
        "Benutze /br start zum starten, /br stop zum beenden und /br status zum Prüfen ob Battle Royale läuft."
    ), said("br", "br help"))

    @Test
    fun addListRemove() = assertEquals(listOf(
        none,
        "Alex wurde zur Runde hinzugefügt!",
        "Alex ist schon hinzugefügt! Nutze /br remove <PlayerName> zum entfernen.",
        offline,
        "Teilnehmer: Alex",
        "Alex wurde entfernt.",
        "Alex ist nicht hinzugefügt! Nutze /br add zum hinzufügen!",
        offline
    ), said("br list", "br add Alex", "br add Alex", "br add Nobody", "br list", "br remove Alex", "br remove Alex", "br remove Nobody"))

    @Test
    fun startCountsDownThenPrepares() {
        said("br add Alex", "br start")
        alex.received.clear()
        // After 200 ticks only the ten countdown steps may have arrived; the start lines must not
        // appear until the next 100 ticks.
        ticks(200)
        assertEquals(countdown, alex.received)
        ticks(100)
        assertEquals(countdown + listOf("BATTLE ROYALE STARTET!", "sound BLOCK_NOTE_BLOCK_PLING", "bossbar Vorbereitung"), alex.received)
        assertEquals(GamePhase.PREPARATION, (server.plugin as BattleRoyalePlugin).gamePhase)
        assertEquals(listOf("Battle Royale läuft.", "Battle Royale läuft bereits! /br stop zum beenden."), said("br status", "br start"))
    }

    @Test
    fun stopEndsRound() {
        said("br add Alex", "br start")
        // The second stop must report that no round is running, and list must show no
        // participants.
        said("br stop", "br status", "br list", "br stop")
        // Idle ticks confirm that no countdown lines arrive after stop.
        ticks(40)
        assertEquals(listOf(
            "Battle Royale wurde beendet!",
            "Battle Royale läuft nicht.",
            none,
            "Es läuft kein Battle Royale! /br start zum starten."
        ), alex.received)
        said("br add Alex", "br start")
        // 220 ticks is past the countdown, so the preparation boss bar exists and stop must remove
        // it.
        ticks(220)
        assertEquals(listOf("Battle Royale wurde beendet!", "bossbar Vorbereitung removed"), said("br stop"))
        assertEquals(GamePhase.WAITING, (server.plugin as BattleRoyalePlugin).gamePhase)
    }

    @Test
    fun tabCompletesSubcommandsAndPlayers() {
        server.join("Steve")
        val br = server.commands.getValue("br")
        // Only start, stop and status begin with "st", in the order of the subcommand list.
        assertEquals(listOf("start", "stop", "status"), br.tabComplete(alex, arrayOf("st")))
        assertEquals(listOf("Alex"), br.tabComplete(alex, arrayOf("add", "a")))
        assertEquals(listOf(), br.tabComplete(alex, arrayOf("list", "a")))
    }
}

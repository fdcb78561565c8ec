/*
 * Stages a round passes through, stored on the plugin as gamePhase.
 */
package org.example.battleroyale

enum class GamePhase{
    WAITING,
    PREPARATION,
    PVP,
    ENDGAME,
    FINISHED
}

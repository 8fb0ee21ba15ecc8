package de.tormetra.safebagscanner.ui.protocolWithCkeckAndTours

/**
 * Ui Status für eine Tour
 */
enum class TourStatus {
    /**
     * The mapper resolves tour status strings by these exact names, so renaming one breaks
     * parsing.
     */
    DONE, IN_PROGRESS, WARNING
}

package app.di2

class IcHistoryDirectionsMigration(
    startVersion: Int,
    endVersion: Int,
) : e6.a_2(startVersion, endVersion) {
    override fun a(database: j6.c_2) {
        // The column is nullable, and existing IC_HISTORY_T rows get the text 'up,down'.
        database.l("ALTER TABLE IC_HISTORY_T ADD COLUMN sapa_directions TEXT default 'up,down'")
    }
}

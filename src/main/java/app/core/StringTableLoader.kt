package app.core

class StringTableLoader {
    companion object {
        private const val reservedId = 0

        // Registers this class with the string table when it is loaded.
        init {
            // Static initialization runs at most once per class loader, so registration happens
            // once.
            StringTable.register(StringTableLoader::class.java, 811)
        }
    }
}

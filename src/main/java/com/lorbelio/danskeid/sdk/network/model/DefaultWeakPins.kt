package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable

/**
 * Default list of weak PIN values.
 */
internal val defaultWeakPins =
    mutableListOf(
        StringTable.get(10253), StringTable.get(10254), StringTable.get(10255), StringTable.get(10256),
        StringTable.get(10257), StringTable.get(10258), StringTable.get(10259), StringTable.get(10260),
        StringTable.get(10261), StringTable.get(10262), StringTable.get(10263), StringTable.get(10264),
        StringTable.get(10265), StringTable.get(10266), StringTable.get(10267), StringTable.get(10268),
        StringTable.get(10269), StringTable.get(10270), StringTable.get(10271), StringTable.get(10272),
        StringTable.get(10273), StringTable.get(10274), StringTable.get(10275), StringTable.get(10276),
        StringTable.get(10277), StringTable.get(10278), StringTable.get(10279), StringTable.get(10280),
        StringTable.get(10281), StringTable.get(10282), StringTable.get(10283), StringTable.get(10284),
        StringTable.get(10285), StringTable.get(10286),
    )

/*
 * Supplies the database name and schema version 2 to the DbManager base class.
 */
package com.net.transfer;

import com.calvevan.app.StringDecoder;

public class AnalyticsChannel extends DbManager {
    @Override
    public String getDbName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getVersion() {
        return 2;
    }
}

package com.net.transfer;

import unnamed.StringDecoder;

public class AnalyticsChannel extends DbManager {
    @Override
    public String getDbName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getTableName() {
        return 2;
    }
}

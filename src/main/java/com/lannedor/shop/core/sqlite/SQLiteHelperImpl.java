package com.lannedor.shop.core.sqlite;

import javax.inject.Inject;

public class SQLiteHelperImpl implements SQLiteHelper {

    @Inject
    public SQLiteHelperImpl() {
    }
}

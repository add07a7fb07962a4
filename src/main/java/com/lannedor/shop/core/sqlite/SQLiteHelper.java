package com.lannedor.shop.core.sqlite;

/**
 * Database access of DataManager; the gesture times go through RZShopApp.getDaoSession().
 */
public interface SQLiteHelper {
}

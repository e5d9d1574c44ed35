/*
 * Contract for checking whether a user needs migration and for running that migration.
 */
package com.dornetor.tvaddict.h.migration;

import io.reactivex.Observable;

public interface UserMigrator {
    Observable<Boolean> needsMigration();
    Observable<Object> migrateUser(String userName, String userEmail);
}

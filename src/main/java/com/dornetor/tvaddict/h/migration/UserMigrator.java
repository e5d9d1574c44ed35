package com.dornetor.tvaddict.h.migration;

import f.a.k_2;

public interface UserMigrator {
    /**
     * In UserMigrationImpl, true means the remote side has no series but local data does.
     */
    k_2<Boolean> needsMigration();
    k_2<Object> migrateUser(String userName, String userEmail);
}

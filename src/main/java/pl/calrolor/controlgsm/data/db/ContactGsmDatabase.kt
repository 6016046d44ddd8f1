/*
 * Room database that holds the ContactDevice table and is opened through a lazily created
 * singleton for the whole process. getDatabase first reads the volatile instance without locking
 * and builds the database only under the companion lock, so at most one "deviceDatabase" object
 * exists. Callers reach the table only through contactsDao.
 */
package pl.calrolor.controlgsm.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import pl.calrolor.controlgsm.data.db.dao.ContactGsmDao
import pl.calrolor.controlgsm.data.db.entity.ContactDevice

@Database(entities = [ContactDevice::class], version = 2, exportSchema = false)
abstract class ContactGsmDatabase : RoomDatabase() {
    abstract fun contactsDao(): ContactGsmDao

    companion object {
        /**
         * Volatile makes the instance written by the building thread visible to the unlocked
         * fast-path read.
         */
        @Volatile
        private var INSTANCE: ContactGsmDatabase? = null

        fun getDatabase(context: Context): ContactGsmDatabase {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }

            synchronized(this) {
                // Another thread may have built it while this one waited for the lock
                INSTANCE?.let { return it }
                // The application context is used so the long-lived singleton does not keep a
                // shorter-lived context such as an Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ContactGsmDatabase::class.java,
                    "deviceDatabase"
                ).build()

                INSTANCE = instance
                return instance
            }
        }
    }
}

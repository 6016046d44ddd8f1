/*
 * Room database that holds the CgsmDevice table, shared as one lazily built instance per process.
 * getDatabase returns the cached instance when one exists. Otherwise it locks the companion,
 * checks again and builds "controls_database" only once. All access to the table goes through
 * controlsDao.
 */
package pl.calrolor.controlgsm.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import pl.calrolor.controlgsm.data.db.dao.CgsmDao
import pl.calrolor.controlgsm.data.db.entity.CgsmDevice

@Database(entities = [CgsmDevice::class], version = 1, exportSchema = false)
abstract class ControlsDatabase : RoomDatabase() {

    abstract fun controlsDao(): CgsmDao

    companion object {
        /**
         * Volatile lets the unlocked first check see an instance that another thread published
         * under the lock.
         */
        @Volatile
        private var INSTANCE: ControlsDatabase? = null

        fun getDatabase(context: Context): ControlsDatabase {
            val tempInstance = INSTANCE
            if(tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock
                INSTANCE?.let { return it }
                // Building from the application context keeps the singleton from holding any
                // shorter-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ControlsDatabase::class.java,
                    "controls_database"
                ).build()
                INSTANCE = instance
                return instance
            }
        }
    }

}

/*
 * Hilt module, installed in the singleton component, that builds two separate Room databases and
 * exposes a DAO and a repository from each. Each chain runs from database to DAO to repository:
 * Hilt builds the database from the application context, asks it for its DAO, then wraps that DAO
 * in a repository. The databases and repositories are scoped singletons, so one instance of each
 * is shared app-wide.
 */
package pl.calrolor.controlgsm.data.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.calrolor.controlgsm.data.db.ContactGsmDatabase
import pl.calrolor.controlgsm.data.db.ControlsDatabase
import pl.calrolor.controlgsm.data.db.dao.CgsmDao
import pl.calrolor.controlgsm.data.db.dao.ContactGsmDao
import pl.calrolor.controlgsm.data.repository.CgsmRepository
import pl.calrolor.controlgsm.data.repository.ContactGsmRepository

/**
 * Both databases are built from the application context, so they are not tied to any activity. The
 * name strings passed to Room.databaseBuilder choose the database files, so changing one makes
 * Room open a different, empty file.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    //Controls
    @Singleton
    @Provides
    fun provideControlsDatabase(@ApplicationContext appContext:Context): ControlsDatabase =
        Room.databaseBuilder(
            appContext,
            ControlsDatabase::class.java,
            "ControlsDatabase"
        ).build()


    /**
     * This provider is not scoped, so each injection point asks the shared database for its DAO
     * again.
     */
    @Provides
    fun provideControlsDao(controlsDatabase: ControlsDatabase): CgsmDao = controlsDatabase.controlsDao()


    @Singleton
    @Provides
    fun provideControlsRepository(cgsmDao: CgsmDao): CgsmRepository = CgsmRepository(cgsmDao)

    //Devices
    @Singleton
    @Provides
    fun provideContactGsmDatabase(@ApplicationContext appContext:Context): ContactGsmDatabase =
        Room.databaseBuilder(
            appContext,
            ContactGsmDatabase::class.java,
            "deviceDatabase"
        ).build()


    @Provides
    fun provideContactGsmDao(contactGsmDatabase: ContactGsmDatabase): ContactGsmDao = contactGsmDatabase.contactsDao()


    @Singleton
    @Provides
    fun provideContactGsmRepository(contactGsmDao: ContactGsmDao): ContactGsmRepository = ContactGsmRepository(contactGsmDao)
}

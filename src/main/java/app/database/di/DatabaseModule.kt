/*
 * Provides the Room database. The provider is unscoped, so every injection builds a new database
 * object over the same named file.
 */
package app.database.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import org.seldenia.customerapp.database.KubDatabase

@Module
object DatabaseModule {

    @Provides
    fun database(context: Context): KubDatabase =
        Room.databaseBuilder(context, KubDatabase::class.java, "kub_database").build()
}

package com.priredor.jtemplateapp.database.repositories

/**
 * Holds one instance of each repository, each created on first access; Kotlin lazy synchronizes
 * that creation by default.
 */
class Repository {

    val articlesRepository by lazy { ArticlesRepository() }
    val doubtsRepository by lazy { DoubtsRepository() }
    val navigationItemRepository by lazy { NavigationItemRepository() }
    val questionsRepository by lazy { QuestionsRepository() }
    val settingsRepository by lazy { SettingsRepository() }

}

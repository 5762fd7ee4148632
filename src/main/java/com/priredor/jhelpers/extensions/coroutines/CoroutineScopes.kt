package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The dispatchers the helpers run on. */
val dispatchers: Dispatchers = Dispatchers

val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main

val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

/** Runs [block] on the main thread and returns its result. */
suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = withContext(mainDispatcher, block)

/** Runs [block] on the IO dispatcher, outside any lifecycle. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun ioCoroutineGlobal(block: suspend () -> Unit): Job = GlobalScope.launch(ioDispatcher) { block() }

fun ViewModel.viewModelMainCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(mainDispatcher, block = block)

fun ViewModel.viewModelIOCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(ioDispatcher, block = block)

fun ViewModel.viewModelDefaultCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.Default, block = block)

/** Runs [block] on the main thread while this activity or fragment lives. */
fun LifecycleOwner.mainCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(mainDispatcher, block = block)

fun CoroutineScope.mainCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(mainDispatcher, block = block)

/** True in a debuggable build of the app: the helpers rethrow what they would report. */
val isDebug: Boolean
    get() = (com.priredor.jhelpers.application.JApplication.instance?.applicationInfo?.flags ?: 0) and
        android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0

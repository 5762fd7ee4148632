/*
 * Extension helpers for lists and maps: element-wise integer arithmetic, swapping, middle and
 * reverse-order access, add-if-absent, flattening, random picks and string joining. None of them
 * shares state. Most are defined twice with identical bodies, once for List, MutableList or
 * MutableMap and once for ArrayList or HashMap, and Kotlin picks the more specific receiver.
 */
package com.priredor.jhelpers.extensions

import java.util.Random

/**
 * Returns a new list and leaves the receiver unchanged; listOf(1, 2) * 3 gives [3, 6].
 */
operator fun List<Int>.times(by: Int) = map { it * by }
operator fun List<Int>.plus(by: Int) = map { it + by }
operator fun List<Int>.minus(by: Int) = map { it - by }

fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}

inline fun <T> List<T>.midElement(): T? {
    // For an even size this takes the upper middle element: size 4 gives index 2.
    return if (this.isEmpty()) null else this[this.size / 2]
}

inline fun <T> ArrayList<T>.midElement(): T? {
    return if (this.isEmpty()) null else this[this.size / 2]
}

inline fun <T> List<T>.forEachReversed(f: (T) -> Unit) {
    // An empty list makes the range empty, so f never runs.
    for (idx in this.size - 1 downTo 0) {
        f(this[idx])
    }
}

inline fun <T> List<T>.forEachReversedIndexed(f: (index: Int, T) -> Unit) {
    for (index in this.size - 1 downTo 0) {
        f(index, this[index])
    }
}

inline fun <T> ArrayList<T>.forEachReversed(f: (T) -> Unit) {
    for (idx in this.size - 1 downTo 0) {
        f(this[idx])
    }
}

inline fun <T> ArrayList<T>.forEachReversedIndexed(f: (index: Int, T) -> Unit) {
    for (index in this.size - 1 downTo 0) {
        f(index, this[index])
    }
}

inline val <T> List<T>.midIndex : Int
    get() {
        // Also 0 for an empty list, where it is not a valid index.
        return if (this.size == 0) 0 else this.size / 2
    }

inline val <T> ArrayList<T>.midIndex : Int
    get() {
        return if (this.size == 0) 0 else this.size / 2
    }

fun <E> ArrayList<E>.addIfNotExist(obj: E) : Boolean {
    // contains is a linear scan, and an element that is already present is not added again.
    return if (this.contains(obj)) false else this.add(obj)
}

inline fun <E> MutableList<E>.addIfNotExist(obj: E) : Boolean {
    return if (this.contains(obj)) false else this.add(obj)
}

fun <T> List<List<T>>.concat(): List<T> {
    // Each += builds a new list that copies everything gathered so far.
    var acc: List<T> = emptyList()
    for (element in this) {
        acc += element
    }
    return acc
}

inline fun <T> List<List<T>>.concatToMutableList(): MutableList<T> {
    return concat().toMutableList()
}

inline fun <K, E> HashMap<K, E>.addIfNotExist(key: K, obj: E) : E? {
    // Returns null when the key exists, leaving its value untouched, and also when obj itself is
    // null.
    return if (this.containsKey(key)) null else obj.also { this.put(key, it) }
}

inline fun <K, E> MutableMap<K, E>.addIfNotExist(key: K, obj: E) : E? {
    return if (this.containsKey(key)) null else obj.also { this.put(key, it) }
}

fun <T> List<T>.randomItem(): T {
    // An empty list makes nextInt(0) throw IllegalArgumentException.
    return this[Random().nextInt(this.size)]
}

fun <T> ArrayList<T>.randomItem(): T {
    return this[Random().nextInt(this.size)]
}

// Joins the elements with ", " or, when withComma is false, with numLines line breaks
inline fun List<String>.appendString(numLines : Int = 0, withComma : Boolean = numLines == 0): String {
    val sb = StringBuilder()
    // withComma defaults to true only when numLines is 0, so passing numLines = 2 alone switches
    // to line separators.
    this.forEachIndexed { idx, elem ->
        if (idx != 0) { if (withComma) sb.append(", ") else sb.append(numLines.createLines) }
        sb.append(elem)
    }
    return sb.toString()
}

inline fun <T>ArrayList<T>.clearAndAddAll(items: List<T>) {
    this.clear()
    this.addAll(items)
}

inline fun <T>ArrayList<T>.clearAndAdd(item: T) {
    this.clear()
    this.add(item)
}

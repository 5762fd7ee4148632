package com.priredor.jhelpers.files

import android.content.Context
import com.priredor.jhelpers.extensions.gson.fromJsonTypeToken
import com.priredor.jhelpers.extensions.gson.fromJsonTypeTokenArray
import com.priredor.jhelpers.extensions.gson.gson
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/** Obtiene la información de un archivo que se encuentre en el directorio asset.
 * <p>Los errores de lectura se reciben mediante la propiedad <code>onFileError</code>.</p>
 * @param context Context = Proviene de [Application], [Application]. Esto también incluye a las [View]
 * @param fileName String = Nombre del archivo
 * @constructor Devuelve una instancia de un archivo que se encuentra dentro del directorio assets.
 * */
class FileParse(private val context : Context, private val fileName: String)
{
    /** Contenido del archivo ya decodificado. */
    lateinit var fileDecoded : String

    /**
     * Esta función lambda tiene como función manejar los errores de lectura del archivo.
     * */
    var onFileError: ((IOException) -> Unit)? = null
        set(value) {
            field = value
            // A handler assigned after a failed read still gets that error at once. A null handler
            // is stored and receives nothing.
            fileError?.let { value?.invoke(it) }
        }

    /** Error de la última lectura, que recibe también el <code>onFileError</code> asignado después. */
    private var fileError: IOException? = null

    /** Permite configurar un archivo antes de usarlo.
     * <p>Incluye el decodificador del archivo.</p>
     * */
    fun settings(settings: FileParseSettings.() -> Unit = {})
    {
        // This clears the previous error so a later successful read does not report a stale
        // failure.
        fileError = null
        try
        {
            FileParseSettings(context, fileName).apply {
                settings.invoke(this)
                // If build throws, fileDecoded keeps its earlier value or stays uninitialized.
                this@FileParse.fileDecoded = this.build().toString(Charsets.UTF_8)
            }
        }
        catch (e: Exception)
        {
            // Non-I/O exceptions are wrapped so every handler receives a single type.
            val error = e as? IOException ?: IOException(e)
            fileError = error
            onFileError?.invoke(error)
        }
    }

    //- Returns
    /** Obtiene el archivo en forma de String.
     * <p>Si ocurre un error se entrega como segundo parámetro de <code>onResponse</code>.</p>
     * @param onResponse Recibe el resultado o el error.
     * */
    fun toString(onResponse: (String?, IOException?) -> Unit)
    {
        try
        {
            // If no read ever succeeded, accessing fileDecoded throws, and that exception reaches
            // onResponse wrapped in an IOException.
            onResponse.invoke(fileDecoded, null)
        }
        catch (e: Exception)
        {
            onResponse.invoke(null, e as? IOException ?: IOException(e))
        }
    }

    /** Obtiene el archivo en forma de JsonObject.
     * <p>Si ocurre un error se entrega como segundo parámetro de <code>onResponse</code>.</p>
     * @param onResponse Recibe el resultado o el error.
     * */
    fun toJsonObject(onResponse: (JSONObject?, IOException?) -> Unit)
    {
        try
        {
            // Invalid JSON throws JSONException, which is wrapped like any other failure.
            onResponse.invoke(JSONObject(fileDecoded), null)
        }
        catch (e: Exception)
        {
            onResponse.invoke(null, e as? IOException ?: IOException(e))
        }
    }

    /** Obtiene el archivo en forma de JsonArray.
     * <p>Si ocurre un error se entrega como segundo parámetro de <code>onResponse</code>.</p>
     * @param onResponse Recibe el resultado o el error.
     * */
    fun toJsonArray(onResponse: (JSONArray?, IOException?) -> Unit)
    {
        try
        {
            onResponse.invoke(JSONArray(fileDecoded), null)
        }
        catch (e: Exception)
        {
            onResponse.invoke(null, e as? IOException ?: IOException(e))
        }
    }

    /** Obtiene el archivo en forma de un objeto o data class.
     * <p>Si ocurre un error se entrega como segundo parámetro de <code>onResponse</code>.</p>
     * @param onResponse Recibe el resultado o el error.
     * */
    inline fun <reified T : Any> toModel(onResponse: (T?, IOException?) -> Unit)
    {
        try
        {
            // The function is inline and reified so that T is available when the type token is
            // built.
            onResponse.invoke(gson.fromJsonTypeToken<T>(this.fileDecoded), null)
        }
        catch (e: Exception)
        {
            onResponse.invoke(null, e as? IOException ?: IOException(e))
        }
    }

    /** Obtiene el archivo en forma de un objeto o data class array.
     * <p>Si ocurre un error se entrega como segundo parámetro de <code>onResponse</code>.</p>
     * @param onResponse Recibe el resultado o el error.
     * */
    inline fun <reified T> toArray(onResponse: (Array<T>?, IOException?) -> Unit)
    {
        try
        {
            onResponse.invoke(gson.fromJsonTypeTokenArray<T>(this.fileDecoded), null)
        }
        catch (e: Exception)
        {
            onResponse.invoke(null, e as? IOException ?: IOException(e))
        }
    }

    companion object
    {
        @Volatile private var thisInstance : FileParse? = null
        // A cached instance is returned as is, with no reread, only when fileName matches. Its
        // context may differ from the one passed here.
        fun getInstance(context : Context, fileName: String): FileParse = thisInstance?.run {
            if (this.fileName == fileName)
                thisInstance!!
            else
                synchronized(this@Companion) {
                // The new instance is read once with default settings, and any failure is kept in
                // fileError until onFileError is assigned.
                FileParse(context, fileName)
                        .apply { settings() }
            }
        } ?: synchronized(this) { FileParse(context, fileName)
            .apply { settings() }
        }
    }
}

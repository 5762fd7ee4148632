package com.priredor.jhelpers.files

import android.content.Context

/** Obtiene la información de un archivo que se encuentre en el directorio asset.
 * <p>Los errores de lectura se reciben mediante la propiedad <code>onFileError</code>.</p>
 * @param fileName String = Nombre del archivo
 * @param fileParse Función lambda que contiene los métodos necesarios para usar la librería.
 * @return FileParse
 * */
fun Context.fileParse(fileName: String, fileParse: FileParse.() -> Unit): FileParse = FileParse.getInstance(this, fileName).apply {
    // getInstance has already read the file with default settings, so the lambda sees that content
    // or its stored error.
    fileParse.invoke(this)
}

/** Obtiene la información de un archivo encriptado que se encuentre en el directorio asset.
 * <p>El archivo al estar encriptado sin una contraseña generaría un error, aunque este sea sólo un [ByteArray]</p>
 * @param fileName String = Nombre del archivo
 * @param decodedPassword String = Contraseña de desencriptación
 * @param fileParse Función lambda que contiene los métodos necesarios para usar la librería.
 * @return FileParse
 * */
fun Context.fileParse(fileName: String, decodedPassword: String, fileParse: FileParse.() -> Unit): FileParse = FileParse.getInstance(this, fileName).apply {
    // This rereads the file with AES and the password, replacing the default read. That default
    // read may fail on an encrypted file, and settings clears its error.
    settings {
        algorithmEncrypt {
            "AES"
        }
        this.decodePassword {
            decodedPassword
        }
    }

    // This runs after decryption, so an onFileError set here receives only the error of the AES
    // read.
    fileParse.invoke(this)
}

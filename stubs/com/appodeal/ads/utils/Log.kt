// Stand-in for the Appodeal ads SDK (com.appodeal.ads), which no registry serves: only the members
// that jads calls. An ads network is not rebuilt: the SDK's log levels.
package com.appodeal.ads.utils

class Log {
    enum class LogLevel { none, debug, verbose }
}

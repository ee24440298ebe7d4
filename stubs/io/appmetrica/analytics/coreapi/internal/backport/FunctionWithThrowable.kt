// Stand-in for AppMetrica's FunctionWithThrowable: a function that may throw.
package io.appmetrica.analytics.coreapi.internal.backport

fun interface FunctionWithThrowable {
    @Throws(Throwable::class)
    fun apply(input: Any?): Any?
}

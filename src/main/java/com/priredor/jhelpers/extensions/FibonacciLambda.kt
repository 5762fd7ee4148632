package com.priredor.jhelpers.extensions

import java.math.BigInteger

// Fast doubling: returns the pair (F(n), F(n + 1))
private val FibonacciLambda: (BigInteger) -> Pair<BigInteger, BigInteger> =
    { n: BigInteger ->
        when {
            n == BigInteger.ZERO -> BigInteger.ZERO to BigInteger.ONE
            else -> {
                n.divide(TWO_BIG).let {
                    FibonacciLambda(it).run {
                        val aa1 = first.multiply(second.multiply(TWO_BIG).minus(first))
                        val aa2 = first * first + second * second

                        when (n.rem(TWO_BIG)) {
                            BigInteger.ZERO -> aa1 to aa2
                            else -> aa2 to aa1 + aa2
                        }
                    }
                }
            }
        }
    }

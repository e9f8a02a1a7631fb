package app.core

/**
 * All four helpers apply the same pair in the same order: dzhse.rxecq(), then wtisk.wqdvg().
 */
fun <T> qmvvr<T>.applyObservableSchedulers(): qmvvr<T> {
    return this.rufsd(dzhse.rxecq())
        .xyvmc(wtisk.wqdvg())
}

fun <T> lveec<T>.applySingleSchedulers(): lveec<T> {
    return this.lvfzy(dzhse.rxecq())
        .gherq(wtisk.wqdvg())
}

fun dulwu.applyCompletableSchedulers(): dulwu {
    return this.ecqij(dzhse.rxecq())
        .xmwdq(wtisk.wqdvg())
}

fun <T> fhpqh<T>.applyFlowableSchedulers(): fhpqh<T> {
    return this.diofk(dzhse.rxecq())
        .wdfhw(wtisk.wqdvg())
}

package app.core

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A job that can be attached as the child of another Job through Job.attachChild.
 */
@InternalCoroutinesApi
public interface AttachableJob : Job

/*
 * Plain FileProvider subclass that adds no behavior of its own.
 */
package com.zenlerel.common.config

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider()

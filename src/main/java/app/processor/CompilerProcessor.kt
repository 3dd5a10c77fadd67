/*
 * Adds nothing of its own; all behavior comes from BaseProcessor.
 */
package app.processor

import com.synonor.compiler.BaseProcessor

class CompilerProcessor : BaseProcessor()

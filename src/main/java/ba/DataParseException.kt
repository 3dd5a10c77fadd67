package ba

/** A reply whose data could not be read. */
class DataParseException(message: String? = null) : Exception(message)

package slots

import types.TypeReference

/**
 * Distinct subclass gives its own class token over the Any argument.
 */
class SlotUpsilonBase : TypeReference<Any>()

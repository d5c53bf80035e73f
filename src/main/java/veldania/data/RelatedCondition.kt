/*
 * Plain value type holding a title plus past, present and future descriptions, each defaulting to
 * "TEST".
 */
package veldania.data

data class RelatedCondition(val title:String = "TEST" ,
                            val pastDescription:String = "TEST" ,
                            val presentDescription:String = "TEST" ,
                            val futureDescription:String = "TEST" )

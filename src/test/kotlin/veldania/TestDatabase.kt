package veldania

import java.io.File
import java.nio.file.Files
import veldania.functionLibrary.ConditionMakerFunctionLibrary

/** A fresh data folder for the tests of one JVM; the program reads its folder from user.dir once. */
object TestDatabase {
    val dir: File = Files.createTempDirectory("database").toFile().also { System.setProperty("user.dir", it.path) }

    fun fresh(): File {
        dir.listFiles()!!.forEach { it.deleteRecursively() }
        with(ConditionMakerFunctionLibrary) {
            conditions = null; differentialTests = null; presentations = null; redFlags = null
            functionalLimitations = null; functionalGoals = null; bodyParts = null
        }
        return dir
    }

    fun text(name: String) = File(dir, name).readText()

    /** A fresh folder holding the sample database that RandomTests1Kt writes. */
    fun sample(): File = fresh().also { writeSample() }

    fun writeSample() {
        Class.forName("veldania.randomTests.RandomTests1Kt").getMethod("main", Array<String>::class.java).invoke(null, arrayOf<String>())
    }
}

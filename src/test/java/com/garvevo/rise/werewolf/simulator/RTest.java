/*
 * Runs aapt to package the resources and write a text symbol table, then checks that every int
 * constant in R's nested classes appears in target/R.txt with the same value.
 */
package com.garvevo.rise.werewolf.simulator;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesEveryIdOfR() throws Exception {
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-F", "target/app.apk", "-J", "target", "--output-text-symbols", "target").inheritIO().start();
		// A nonzero exit code from aapt fails the test before R.txt is read.
		assertEquals(0, aapt.waitFor());
		List<String> symbols = Files.readAllLines(Paths.get("target/R.txt"));
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields())
				if (field.getType() == int.class) {
					int id = field.getInt(null);
					String line = "int " + type.getSimpleName() + " " + field.getName() + " "
							+ (type == R.styleable.class ? String.valueOf(id) : String.format("0x%08x", id));
					assertTrue(line, symbols.contains(line));
				}
	}
}

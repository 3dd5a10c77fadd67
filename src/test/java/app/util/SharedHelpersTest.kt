/*
 * Exercises three helpers under Robolectric. AreaPicker turns province, city and district codes
 * into names from its bundled regions. IdCardUtils validates and masks an 18-character ID number.
 * ItemTypeParser splits a comma-separated list of image names and sets an item's type from it.
 */
package app.util

import android.app.Application
import app.common.ItemTypeParser
import com.lanvonor.app.caa.ui.bean.ItemTypeBean
import datepicker.AreaPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedHelpersTest {

	@Test
	fun areaCodesResolveToNamesFromTheBundledRegions() {
		val picker = AreaPicker.getInstance(RuntimeEnvironment.getApplication())!!
		assertEquals("广东省/深圳市/南山区", picker.getAreaName("440000", "440300", "440305"))
		// An unknown city code and a null district leave only the province name, with no
		// separator.
		assertEquals("浙江省", picker.getAreaName("330000", "999999", null))
		var names: List<String?> = emptyList()
		// names is checked right after this call, so setDefaultArea must hand the three names to
		// the callback synchronously.
		picker.setDefaultArea("110000", "110100", "110108") { p, c, d -> names = listOf(p, c, d) }
		assertEquals(listOf("北京市", "北京市", "海淀区"), names)
	}

	@Test
	fun idCardNeedsItsCheckCharacter() {
		assertTrue(IdCardUtils.isValidIdCard("11010519491231002X"))
		// The same first 17 characters with a different last character fail, and so does a
		// 17-character input.
		assertFalse(IdCardUtils.isValidIdCard("110105194912310021"))
		assertFalse(IdCardUtils.isValidIdCard("11010519491231002"))
		// Characters 0 to 3 and index 15 onward are kept, and the 11 characters in between become
		// asterisks, giving 4 + 11 + 3 = 18.
		assertEquals("1101***********02X", IdCardUtils.maskIdCard("11010519491231002X", 4, 15))
	}

	@Test
	fun coverCountSetsTheListItemType() {
		val item = ItemTypeBean()
		// Spaces and the empty piece after the trailing comma are dropped, which leaves two names
		// and sets type 2.
		assertEquals(listOf("a.jpg", "b.jpg"), ItemTypeParser.parseItemTypes("a.jpg, b.jpg,", item))
		assertEquals(2, item.itemType)
		ItemTypeParser.parseItemTypes("1,2,3,4", item)
		// Four names give type 3 and null gives 0, so the type is not simply the number of names.
		assertEquals(3, item.itemType)
		ItemTypeParser.parseItemTypes(null, item)
		assertEquals(0, item.itemType)
	}
}

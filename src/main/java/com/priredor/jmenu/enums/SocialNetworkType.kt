package com.priredor.jmenu.enums

/**
 * This enumerator can be used to determine the type of the social button selected
 * in the side menu.
 */
enum class SocialNetworkType {
	/**
	 * For Facebook
	 */
	FACEBOOK,
	/**
	 * For Instagram
	 */
	INSTAGRAM,
	/**
	 * For linkedin
	 */
	LINKEDIN,
	/**
	 * For twitter
	 */
	TWITTER,
	/**
	 * should be used for external link.
	 */
	WEBSITE,
	/**
	 * this kind of social network is reserved for hidden social network type for example
	 * lets say that the developer wants to implement a way to call a certain phone number
	 * this could be done by typing custom and then the onSocialSelected lambda could be triggered
	 * with the type custom and it would be easyer to handle.
	 */
	CUSTOM
}

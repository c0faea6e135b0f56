function helperGreet(name) {
	return "Hello, " + name;
}
